-- MIS reports, part 1 (MisRoutes): registrations, bills with their service lines, payments and cancellations.
-- Rows of the STAND-IN server only, dated relative to CURRENT_DATE (today and the three days before it).
-- Users (received_by, action_by, cancel users) are app_user ids of seed.sql: 1 ADMIN, 2 NURSE, 3 DOCTOR.

CREATE TABLE mis_patient (
    patient_id   BIGINT PRIMARY KEY,
    company_id   INT NOT NULL REFERENCES branch (company_id),
    reg_date     DATE NOT NULL,
    patient_name VARCHAR(80) NOT NULL,
    age          VARCHAR(10) NOT NULL,
    ref_by       VARCHAR(80) NOT NULL,
    mobile       VARCHAR(20) NOT NULL,
    location     VARCHAR(80) NOT NULL
);
INSERT INTO mis_patient VALUES
    (900001, 1, CURRENT_DATE, 'Abdul Karim', '45Y', 'Dr. Hasan', '01711000001', 'Mirpur'),
    (900002, 1, CURRENT_DATE, 'Shirin Akter', '32Y', 'Self', '01711000002', 'Dhanmondi'),
    (900003, 1, CURRENT_DATE, 'Rafiq Islam', '60Y', 'Dr. Nahar', '01711000003', 'Mirpur'),
    (900004, 2, CURRENT_DATE, 'Moni Das', '25Y', 'Self', '01811000004', 'Uttara'),
    (900005, 1, DATEADD(DAY, -1, CURRENT_DATE), 'Tanvir Ahmed', '38Y', 'Dr. Hasan', '01711000005', 'Gulshan'),
    (900006, 1, DATEADD(DAY, -1, CURRENT_DATE), 'Laila Parvin', '29Y', 'Self', '01711000006', 'Dhanmondi'),
    (900007, 1, DATEADD(DAY, -2, CURRENT_DATE), 'Kamal Uddin', '51Y', 'Dr. Nahar', '01711000007', 'Banani'),
    (900008, 1, DATEADD(DAY, -3, CURRENT_DATE), 'Rina Sultana', '41Y', 'Self', '01711000008', 'Mohakhali');

-- opd_flag: OPD or IPD (only OPD bills are in the OPD due report).
CREATE TABLE mis_bill (
    bill_no    BIGINT PRIMARY KEY,
    company_id INT NOT NULL REFERENCES branch (company_id),
    bill_date  DATE NOT NULL,
    patient_id BIGINT NOT NULL REFERENCES mis_patient (patient_id),
    opd_flag   VARCHAR(3) NOT NULL
);
INSERT INTO mis_bill VALUES
    (810001, 1, CURRENT_DATE, 900001, 'OPD'),
    (810002, 1, CURRENT_DATE, 900002, 'OPD'),
    (810003, 1, CURRENT_DATE, 900003, 'OPD'),
    (810004, 2, CURRENT_DATE, 900004, 'OPD'),
    (810009, 1, CURRENT_DATE, 900003, 'OPD'),
    (810005, 1, DATEADD(DAY, -1, CURRENT_DATE), 900005, 'OPD'),
    (810006, 1, DATEADD(DAY, -1, CURRENT_DATE), 900006, 'IPD'),
    (810007, 1, DATEADD(DAY, -2, CURRENT_DATE), 900007, 'OPD'),
    (810008, 1, DATEADD(DAY, -3, CURRENT_DATE), 900008, 'OPD');

-- One service of a bill; action_by/action_date: who did it and when (the service counts).
CREATE TABLE mis_bill_line (
    line_id       INT PRIMARY KEY,
    bill_no       BIGINT NOT NULL REFERENCES mis_bill (bill_no),
    service_group VARCHAR(40) NOT NULL,
    service_type  VARCHAR(40) NOT NULL,
    service_name  VARCHAR(80) NOT NULL,
    units         INT NOT NULL,
    amount        DECIMAL(12, 2) NOT NULL,
    action_by     INT NOT NULL REFERENCES app_user (user_id),
    action_date   DATE NOT NULL
);
INSERT INTO mis_bill_line VALUES
    (1, 810001, 'Consultation', 'OPD Consultation', 'Consultation - Medicine', 1, 500, 3, CURRENT_DATE),
    (2, 810001, 'Pathology', 'Haematology', 'CBC', 1, 400, 2, CURRENT_DATE),
    (3, 810002, 'Pathology', 'Biochemistry', 'Blood Sugar (F)', 1, 200, 2, CURRENT_DATE),
    (4, 810002, 'Radiology', 'X-Ray', 'X-Ray Chest PA', 1, 600, 1, CURRENT_DATE),
    (5, 810003, 'Radiology', 'Ultrasound', 'USG Whole Abdomen', 1, 1500, 1, CURRENT_DATE),
    (6, 810004, 'Pathology', 'Haematology', 'ESR', 1, 150, 1, CURRENT_DATE),
    (18, 810009, 'Pathology', 'Haematology', 'Platelet Count', 1, 300, 2, CURRENT_DATE),
    (14, 810001, 'Pathology', 'Haematology', 'Blood Grouping', 1, 250, 2, CURRENT_DATE),
    (17, 810004, 'Pathology', 'Biochemistry', 'Blood Urea', 1, 250, 1, CURRENT_DATE),
    (7, 810005, 'Consultation', 'OPD Consultation', 'Consultation - Surgery', 1, 700, 3, DATEADD(DAY, -1, CURRENT_DATE)),
    (8, 810005, 'Pathology', 'Biochemistry', 'Lipid Profile', 1, 900, 2, DATEADD(DAY, -1, CURRENT_DATE)),
    (9, 810006, 'Radiology', 'X-Ray', 'X-Ray Knee', 1, 550, 1, DATEADD(DAY, -1, CURRENT_DATE)),
    (15, 810006, 'Pathology', 'Biochemistry', 'Uric Acid', 1, 350, 2, DATEADD(DAY, -1, CURRENT_DATE)),
    (10, 810007, 'Pathology', 'Haematology', 'CBC', 1, 400, 2, DATEADD(DAY, -2, CURRENT_DATE)),
    (11, 810007, 'Radiology', 'Ultrasound', 'USG KUB', 1, 1200, 1, DATEADD(DAY, -2, CURRENT_DATE)),
    (16, 810007, 'Radiology', 'X-Ray', 'X-Ray Skull', 2, 800, 1, DATEADD(DAY, -2, CURRENT_DATE)),
    (12, 810008, 'Pathology', 'Biochemistry', 'Creatinine', 1, 300, 2, DATEADD(DAY, -3, CURRENT_DATE)),
    (13, 810008, 'Radiology', 'X-Ray', 'X-Ray Hand', 1, 450, 1, DATEADD(DAY, -3, CURRENT_DATE));

-- Money received for a service line, by a user.
CREATE TABLE mis_payment (
    pay_id      INT AUTO_INCREMENT PRIMARY KEY,
    line_id     INT NOT NULL REFERENCES mis_bill_line (line_id),
    pay_date    DATE NOT NULL,
    amount      DECIMAL(12, 2) NOT NULL,
    received_by INT NOT NULL REFERENCES app_user (user_id)
);
INSERT INTO mis_payment (line_id, pay_date, amount, received_by) VALUES
    (1, CURRENT_DATE, 500, 1), (2, CURRENT_DATE, 400, 1), (3, CURRENT_DATE, 200, 2), (4, CURRENT_DATE, 600, 2),
    (5, CURRENT_DATE, 1000, 1), (6, CURRENT_DATE, 50, 1), (18, CURRENT_DATE, 100, 1), (14, CURRENT_DATE, 250, 2),
    (7, DATEADD(DAY, -1, CURRENT_DATE), 700, 1), (8, DATEADD(DAY, -1, CURRENT_DATE), 400, 2),
    (9, DATEADD(DAY, -1, CURRENT_DATE), 300, 1),
    (10, DATEADD(DAY, -2, CURRENT_DATE), 400, 2), (11, DATEADD(DAY, -2, CURRENT_DATE), 1000, 1),
    (16, DATEADD(DAY, -2, CURRENT_DATE), 800, 1),
    (12, DATEADD(DAY, -3, CURRENT_DATE), 300, 1), (13, DATEADD(DAY, -3, CURRENT_DATE), 450, 2);

-- A cancelled service line with its request and processing; a cancelled line counts in no collection or due.
CREATE TABLE mis_cancel (
    line_id        INT PRIMARY KEY REFERENCES mis_bill_line (line_id),
    cancel_date    DATE NOT NULL,
    cancel_time    VARCHAR(8) NOT NULL,
    cancel_unit    INT NOT NULL,
    cancel_amount  BIGINT NOT NULL,
    refund_amount  BIGINT NOT NULL,
    refund_in_cash BIGINT NOT NULL,
    cancel_by      INT NOT NULL REFERENCES app_user (user_id),
    cancel_reason  VARCHAR(200) NOT NULL,
    req_by         INT NOT NULL REFERENCES app_user (user_id),
    req_date       DATE NOT NULL,
    req_time       VARCHAR(8) NOT NULL,
    process_by     INT NOT NULL REFERENCES app_user (user_id),
    process_date   DATE NOT NULL,
    process_time   VARCHAR(8) NOT NULL
);
INSERT INTO mis_cancel VALUES
    (14, CURRENT_DATE, '11:20', 1, 250, 250, 250, 1, 'Test not needed', 2, CURRENT_DATE, '10:05', 1, CURRENT_DATE, '11:20'),
    (17, CURRENT_DATE, '12:10', 1, 250, 0, 0, 1, 'Ordered twice', 1, CURRENT_DATE, '12:00', 1, CURRENT_DATE, '12:10'),
    (15, DATEADD(DAY, -1, CURRENT_DATE), '16:45', 1, 350, 0, 0, 1, 'Patient left', 2,
        DATEADD(DAY, -1, CURRENT_DATE), '16:30', 1, DATEADD(DAY, -1, CURRENT_DATE), '16:45'),
    (16, DATEADD(DAY, -2, CURRENT_DATE), '09:40', 2, 800, 800, 800, 1, 'Wrong side ordered', 3,
        DATEADD(DAY, -2, CURRENT_DATE), '09:15', 1, DATEADD(DAY, -2, CURRENT_DATE), '09:40');
