-- IPD and doctors module rows of the STAND-IN server (IpdRoutes): doctors, MPOs, beds, admissions with their
-- bill lines and payments, and the doctors' OPD visits. Run after stubs/seed.sql; dates relative to CURRENT_DATE.

-- Doctors who admit patients; person_id ties a doctor to a signed-in user (DOCTOR is person 1003).
CREATE TABLE ipd_doctor (
    doctor_id   INT PRIMARY KEY,
    person_id   INT NOT NULL,
    doctor_name VARCHAR(80) NOT NULL
);
INSERT INTO ipd_doctor (doctor_id, person_id, doctor_name) VALUES
    (1, 1003, 'Dr. Nadia Karim'),
    (2, 2001, 'Dr. Omar Haque'),
    (3, 2002, 'Dr. Lena Moss'),
    (4, 2003, 'Dr. Ivo Brandt');

-- Medical promotion officers who brought the patient.
CREATE TABLE ipd_mpo (
    mpo_id   INT PRIMARY KEY,
    mpo_name VARCHAR(80) NOT NULL
);
INSERT INTO ipd_mpo (mpo_id, mpo_name) VALUES
    (1, 'Sami Rahman'),
    (2, 'Tania Akter'),
    (3, 'Kamal Hossain'),
    (4, 'Rita Das');

-- Beds of each branch (company); sl is the order the bed overview lists them in.
CREATE TABLE ipd_bed (
    bed_id     INT PRIMARY KEY,
    company_id INT NOT NULL REFERENCES branch (company_id),
    sl         INT NOT NULL,
    ward_name  VARCHAR(40) NOT NULL,
    bed_no     VARCHAR(20) NOT NULL
);
INSERT INTO ipd_bed (bed_id, company_id, sl, ward_name, bed_no) VALUES
    (1, 1, 1, 'General Ward', 'G-101'),
    (2, 1, 2, 'General Ward', 'G-102'),
    (3, 1, 3, 'General Ward', 'G-103'),
    (4, 1, 4, 'General Ward', 'G-104'),
    (5, 1, 5, 'General Ward', 'G-105'),
    (6, 1, 6, 'General Ward', 'G-106'),
    (7, 1, 7, 'General Ward', 'G-107'),
    (8, 1, 8, 'General Ward', 'G-108'),
    (9, 1, 9, 'Cabin', 'C-201'),
    (10, 1, 10, 'Cabin', 'C-202'),
    (11, 1, 11, 'Cabin', 'C-203'),
    (12, 1, 12, 'Cabin', 'C-204'),
    (13, 1, 13, 'Cabin', 'C-205'),
    (14, 1, 14, 'Cabin', 'C-206'),
    (15, 1, 15, 'ICU', 'ICU-01'),
    (16, 1, 16, 'ICU', 'ICU-02'),
    (17, 1, 17, 'ICU', 'ICU-03'),
    (18, 1, 18, 'ICU', 'ICU-04'),
    (19, 1, 19, 'Maternity', 'M-301'),
    (20, 1, 20, 'Maternity', 'M-302'),
    (21, 2, 1, 'General Ward', 'N-101'),
    (22, 2, 2, 'General Ward', 'N-102'),
    (23, 2, 3, 'Cabin', 'N-201'),
    (24, 2, 4, 'Cabin', 'N-202');

-- Admissions: status 0 admitted (occupies its bed), 1 discharged. dr_id / mpo_id NULL when never set.
CREATE TABLE ipd_admission (
    admission_id   INT PRIMARY KEY,
    bed_id         INT NOT NULL REFERENCES ipd_bed (bed_id),
    patient_name   VARCHAR(80) NOT NULL,
    sex            VARCHAR(10) NOT NULL,
    age            VARCHAR(20) NOT NULL,
    kin_name       VARCHAR(80),
    phone          VARCHAR(20),
    department     VARCHAR(40) NOT NULL,
    admission_date DATE NOT NULL,
    admission_time TIME NOT NULL,
    status         INT NOT NULL,
    dr_id          INT REFERENCES ipd_doctor (doctor_id),
    mpo_id         INT REFERENCES ipd_mpo (mpo_id)
);
INSERT INTO ipd_admission (admission_id, bed_id, patient_name, sex, age, kin_name, phone, department,
                           admission_date, admission_time, status, dr_id, mpo_id) VALUES
    (5001, 1, 'Arif Chowdhury', 'Male', '54 Y', 'Selina Chowdhury', '01711000001', 'Medicine', DATEADD(DAY, -6, CURRENT_DATE), TIME '09:15:00', 0, 1, 1),
    (5002, 2, 'Bina Roy', 'Female', '38 Y', 'Pranab Roy', '01711000002', 'Surgery', DATEADD(DAY, -5, CURRENT_DATE), TIME '11:40:00', 0, 2, 2),
    (5003, 3, 'Chandan Pal', 'Male', '61 Y', 'Mita Pal', '01711000003', 'Cardiology', DATEADD(DAY, -5, CURRENT_DATE), TIME '16:05:00', 0, 3, 1),
    (5004, 5, 'Dilruba Begum', 'Female', '45 Y', 'Harun Mia', '01711000004', 'Medicine', DATEADD(DAY, -4, CURRENT_DATE), TIME '08:30:00', 0, 1, 3),
    (5005, 6, 'Emon Ali', 'Male', '29 Y', 'Rafiq Ali', '01711000005', 'Orthopaedics', DATEADD(DAY, -4, CURRENT_DATE), TIME '13:20:00', 0, 4, 4),
    (5006, 8, 'Farida Yasmin', 'Female', '33 Y', 'Jamal Uddin', '01711000006', 'Gynaecology', DATEADD(DAY, -3, CURRENT_DATE), TIME '10:00:00', 0, 2, 2),
    (5007, 9, 'Golam Mostafa', 'Male', '70 Y', 'Nasima Akter', '01711000007', 'Medicine', DATEADD(DAY, -3, CURRENT_DATE), TIME '19:45:00', 0, 1, 4),
    (5008, 11, 'Hasina Parvin', 'Female', '48 Y', 'Kabir Hossain', '01711000008', 'Surgery', DATEADD(DAY, -2, CURRENT_DATE), TIME '07:10:00', 0, 3, 3),
    (5009, 12, 'Imran Kabir', 'Male', '36 Y', 'Shila Kabir', '01711000009', 'Cardiology', DATEADD(DAY, -2, CURRENT_DATE), TIME '15:35:00', 0, 4, 1),
    (5010, 15, 'Jannat Ara', 'Female', '66 Y', 'Masud Rana', '01711000010', 'Medicine', DATEADD(DAY, -1, CURRENT_DATE), TIME '22:50:00', 0, 2, NULL),
    (5011, 16, 'Khalid Hasan', 'Male', '58 Y', 'Ruma Hasan', '01711000011', 'Cardiology', DATEADD(DAY, -1, CURRENT_DATE), TIME '03:25:00', 0, 3, 2),
    (5012, 19, 'Laila Noor', 'Female', '27 Y', 'Tarek Noor', '01711000012', 'Gynaecology', CURRENT_DATE, TIME '06:55:00', 0, 4, 4),
    (5013, 21, 'Mahbub Alam', 'Male', '42 Y', 'Sabina Alam', '01711000013', 'Medicine', DATEADD(DAY, -2, CURRENT_DATE), TIME '12:00:00', 0, 2, 1),
    (5014, 23, 'Nusrat Jahan', 'Female', '31 Y', 'Faisal Ahmed', '01711000014', 'Surgery', CURRENT_DATE, TIME '09:05:00', 0, 3, 3),
    (5015, 4, 'Obaidul Huq', 'Male', '50 Y', 'Roksana Huq', '01711000015', 'Medicine', DATEADD(DAY, -20, CURRENT_DATE), TIME '10:30:00', 1, 1, 2),
    (5016, 7, 'Popy Sarker', 'Female', '24 Y', 'Anil Sarker', '01711000016', 'Gynaecology', DATEADD(DAY, -19, CURRENT_DATE), TIME '14:15:00', 1, 2, 4),
    (5017, 10, 'Quamrul Islam', 'Male', '63 Y', 'Shirin Islam', '01711000017', 'Cardiology', DATEADD(DAY, -17, CURRENT_DATE), TIME '17:40:00', 1, 3, 1),
    (5018, 13, 'Rehana Sultana', 'Female', '57 Y', 'Babul Mia', '01711000018', 'Surgery', DATEADD(DAY, -15, CURRENT_DATE), TIME '08:20:00', 1, 4, 3),
    (5019, 14, 'Sohel Rana', 'Male', '35 Y', 'Mukta Rana', '01711000019', 'Orthopaedics', DATEADD(DAY, -14, CURRENT_DATE), TIME '11:05:00', 1, 1, 2),
    (5020, 17, 'Tahmina Khan', 'Female', '46 Y', 'Zahid Khan', '01711000020', 'Medicine', DATEADD(DAY, -12, CURRENT_DATE), TIME '20:10:00', 1, 2, 1),
    (5021, 18, 'Ujjal Dey', 'Male', '52 Y', 'Rupa Dey', '01711000021', 'Cardiology', DATEADD(DAY, -10, CURRENT_DATE), TIME '04:45:00', 1, 3, 4),
    (5022, 20, 'Verona Gomes', 'Female', '29 Y', 'Peter Gomes', '01711000022', 'Gynaecology', DATEADD(DAY, -9, CURRENT_DATE), TIME '13:55:00', 1, 4, 2),
    (5023, 22, 'Wasim Akram', 'Male', '40 Y', 'Nazma Akram', '01711000023', 'Surgery', DATEADD(DAY, -8, CURRENT_DATE), TIME '09:35:00', 1, 2, 3),
    (5024, 24, 'Yasmin Ara', 'Female', '37 Y', 'Shafiq Ahmed', '01711000024', 'Medicine', DATEADD(DAY, -7, CURRENT_DATE), TIME '18:25:00', 1, 3, 1);

-- The services billed to an admission, whole taka; net = bill_amount - discount_amount.
CREATE TABLE ipd_bill_line (
    line_id         INT AUTO_INCREMENT PRIMARY KEY,
    admission_id    INT NOT NULL REFERENCES ipd_admission (admission_id),
    service_head    VARCHAR(40) NOT NULL,
    bill_amount     INT NOT NULL,
    discount_amount INT DEFAULT 0 NOT NULL
);
-- Admission 5001: Bed Charge 3 x 1500 = 4500; Doctor Visit 2 x 800 = 1600 less 200; Pathology 1200 less 100.
INSERT INTO ipd_bill_line (admission_id, service_head, bill_amount, discount_amount) VALUES
    (5001, 'Bed Charge', 1500, 0),
    (5001, 'Bed Charge', 1500, 0),
    (5001, 'Bed Charge', 1500, 0),
    (5001, 'Doctor Visit', 800, 200),
    (5001, 'Doctor Visit', 800, 0),
    (5001, 'Pathology', 1200, 100);
-- Every other admission: two days of bed charge, a doctor visit, and medicine that grows with the id.
INSERT INTO ipd_bill_line (admission_id, service_head, bill_amount, discount_amount)
SELECT admission_id, 'Bed Charge', 1500, 0 FROM ipd_admission WHERE admission_id <> 5001;
INSERT INTO ipd_bill_line (admission_id, service_head, bill_amount, discount_amount)
SELECT admission_id, 'Bed Charge', 1500, 0 FROM ipd_admission WHERE admission_id <> 5001;
INSERT INTO ipd_bill_line (admission_id, service_head, bill_amount, discount_amount)
SELECT admission_id, 'Doctor Visit', 800, 0 FROM ipd_admission WHERE admission_id <> 5001;
INSERT INTO ipd_bill_line (admission_id, service_head, bill_amount, discount_amount)
SELECT admission_id, 'Medicine', 100 * MOD(admission_id, 13) + 300, 50 FROM ipd_admission WHERE admission_id <> 5001;

-- Money paid against an admission. Admitted patients paid a deposit; discharged ones paid all but two.
CREATE TABLE ipd_payment (
    payment_id   INT AUTO_INCREMENT PRIMARY KEY,
    admission_id INT NOT NULL REFERENCES ipd_admission (admission_id),
    amount       INT NOT NULL
);
INSERT INTO ipd_payment (admission_id, amount) VALUES (5001, 5000);
INSERT INTO ipd_payment (admission_id, amount)
SELECT admission_id, 2000 FROM ipd_admission WHERE status = 0 AND admission_id <> 5001;
INSERT INTO ipd_payment (admission_id, amount)
SELECT l.admission_id, SUM(l.bill_amount - l.discount_amount)
FROM ipd_bill_line l JOIN ipd_admission a ON a.admission_id = l.admission_id
WHERE a.status = 1 AND a.admission_id NOT IN (5017, 5022)
GROUP BY l.admission_id;
INSERT INTO ipd_payment (admission_id, amount) VALUES (5017, 3000), (5022, 1000);

-- The doctors' OPD visits (Doctors module OPD worklist), by day. consultation_status 1 = seen.
CREATE TABLE ipd_doctor_visit (
    visit_id            INT PRIMARY KEY,
    doctor_id           INT NOT NULL REFERENCES ipd_doctor (doctor_id),
    visit_date          DATE NOT NULL,
    serial_no           INT NOT NULL,
    visit_time          VARCHAR(10) NOT NULL,
    visit_type          VARCHAR(20) NOT NULL,
    patient_name        VARCHAR(80) NOT NULL,
    patient_mobile      VARCHAR(20) NOT NULL,
    consultation_status INT DEFAULT 0 NOT NULL
);
INSERT INTO ipd_doctor_visit (visit_id, doctor_id, visit_date, serial_no, visit_time, visit_type, patient_name,
                              patient_mobile, consultation_status) VALUES
    (7001, 1, CURRENT_DATE, 1, '10:00 AM', 'New', 'Rumana Haque', '01819000001', 1),
    (7002, 1, CURRENT_DATE, 2, '10:15 AM', 'Follow-up', 'Sajid Mahmud', '01819000002', 0),
    (7003, 1, CURRENT_DATE, 3, '10:30 AM', 'Report', 'Tanvir Ahmed', '01819000003', 0),
    (7004, 1, DATEADD(DAY, -1, CURRENT_DATE), 1, '05:00 PM', 'New', 'Mousumi Akter', '01819000004', 1),
    (7005, 1, DATEADD(DAY, -1, CURRENT_DATE), 2, '05:20 PM', 'Follow-up', 'Rashed Karim', '01819000005', 1),
    (7006, 1, DATEADD(DAY, -3, CURRENT_DATE), 1, '11:00 AM', 'New', 'Lutfa Begum', '01819000006', 1),
    (7007, 2, CURRENT_DATE, 1, '09:00 AM', 'New', 'Nayeem Hasan', '01819000007', 0),
    (7008, 2, DATEADD(DAY, -1, CURRENT_DATE), 1, '09:30 AM', 'Follow-up', 'Shapla Rani', '01819000008', 1);
