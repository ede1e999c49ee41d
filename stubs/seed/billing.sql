------------------------------------------------------------------------------------------------------
-- Billing (stand-in data): the bills of bill view, and more bill cancel requests.
------------------------------------------------------------------------------------------------------

-- One bill a row (bill view): amounts as billed, collected and still due.
CREATE TABLE bill (
    bill_no                  BIGINT PRIMARY KEY,
    bill_date                DATE NOT NULL,
    patient_id               BIGINT NOT NULL,
    patient_name             VARCHAR(80) NOT NULL,
    age                      VARCHAR(20) NOT NULL,
    ref_by                   VARCHAR(80) NOT NULL,
    bill_user                VARCHAR(40) NOT NULL,
    current_bill_status      VARCHAR(40),
    service_type_description VARCHAR(80) NOT NULL,
    service_name             VARCHAR(200) NOT NULL,
    rate                     DECIMAL(12, 2) NOT NULL,
    discount                 DECIMAL(12, 2) NOT NULL,
    cancel_amount            DECIMAL(12, 2) NOT NULL,
    collection               DECIMAL(12, 2) NOT NULL,
    current_due              DECIMAL(12, 2) NOT NULL
);
-- today: five bills of every kind of status ...
INSERT INTO bill VALUES
    (300001, CURRENT_DATE, 800001, 'Rahim Uddin', '45 Y', 'Dr. Kamal Hasan', 'ADMIN', 'PAID', 'Pathology',
        'CBC, Lipid Profile', 1200.50, 100.75, 0.00, 1099.75, 0.00),
    (300002, CURRENT_DATE, 800002, 'Karima Begum', '38 Y', 'Self', 'ADMIN', 'DUE', 'Radiology',
        'USG Whole Abdomen', 3000.00, 0.00, 0.00, 1000.00, 2000.00),
    (300003, CURRENT_DATE, 800003, 'Jamal Hossain', '61 Y', 'Dr. Nadia Islam', 'NURSE', 'REFUND', 'Pathology',
        'Blood Sugar (F)', 900.00, 0.00, 900.00, 0.00, 0.00),
    (300004, CURRENT_DATE, 800004, 'Nasrin Akter', '29 Y', 'Self', 'ADMIN', 'PARTIAL CANCEL', 'OPD',
        'Consultation, Dressing', 1500.00, 200.00, 300.00, 1000.00, 0.00),
    (300005, CURRENT_DATE, 800005, 'Selim Reza', '52 Y', 'Dr. Kamal Hasan', 'NURSE', 'PAID', 'Physiotherapy',
        'Physiotherapy Session', 800.00, 0.00, 0.00, 800.00, 0.00);
-- ... and 28 more (300101 .. 300128): 33 today, so the list has a second range
INSERT INTO bill
SELECT 300100 + x, CURRENT_DATE, 810000 + x, 'Patient ' || x, (20 + x) || ' Y', 'Self', 'ADMIN',
       CASE WHEN MOD(x, 6) = 0 THEN 'DUE' ELSE 'PAID' END,
       CASE MOD(x, 4) WHEN 0 THEN 'Pathology' WHEN 1 THEN 'Radiology' WHEN 2 THEN 'OPD' ELSE 'Physiotherapy' END,
       'Service ' || x, 500 + 100 * MOD(x, 7), 50 * MOD(x, 3), 0,
       CASE WHEN MOD(x, 6) = 0 THEN 200 ELSE 500 + 100 * MOD(x, 7) - 50 * MOD(x, 3) END,
       CASE WHEN MOD(x, 6) = 0 THEN 500 + 100 * MOD(x, 7) - 50 * MOD(x, 3) - 200 ELSE 0 END
FROM (SELECT "X" AS x FROM SYSTEM_RANGE(1, 28)) r;
-- yesterday: two bills; the day before: none
INSERT INTO bill VALUES
    (299001, DATEADD(DAY, -1, CURRENT_DATE), 800011, 'Farida Yasmin', '33 Y', 'Self', 'ADMIN', 'PAID', 'Radiology',
        'X-Ray Chest PA', 600.00, 0.00, 0.00, 600.00, 0.00),
    (299002, DATEADD(DAY, -1, CURRENT_DATE), 800012, 'Habib Ullah', '70 Y', 'Dr. Nadia Islam', 'ADMIN', 'DUE',
        'OPD', 'Consultation', 700.00, 0.00, 0.00, 0.00, 700.00);
-- three days back: one bill without a status
INSERT INTO bill VALUES
    (298001, DATEADD(DAY, -3, CURRENT_DATE), 800013, 'Rokeya Khatun', '41 Y', 'Self', 'ADMIN', NULL, 'OPD',
        'Consultation', 500.00, 0.00, 0.00, 500.00, 0.00);

-- Bill cancel requests of company 3 (seed.sql has those of companies 1 and 2; the list shows every
-- company's): 20 waiting, 270201 and 270202 of today and 18 older ones, so the waiting list has a
-- second range; 270301 approved.
INSERT INTO bill_cancel_request (req_id, company_id, bill_no, bill_date, patient_id, patn_name, current_bill_status,
        service_type_description, bill_item, cancel_item, cancel_amount, refund_amount, cancel_req_status, req_date,
        approval_log) VALUES
    (201, 3, 270201, CURRENT_DATE, 720201, 'Monir Hossain', 'PAID', 'Pathology', 'CBC, Urine R/E',
        'Urine R/E', 350.00, 350.00, 1, CURRENT_DATE, ''),
    (202, 3, 270202, CURRENT_DATE, 720202, 'Shirin Sultana', 'DUE', 'Radiology', 'CT Scan Brain',
        'CT Scan Brain', 4500.00, 0.00, 1, CURRENT_DATE, ''),
    (301, 3, 270301, DATEADD(DAY, -4, CURRENT_DATE), 720301, 'Abul Kalam', 'REFUNDED', 'OPD', 'Consultation',
        'Consultation', 700.00, 700.00, 2, DATEADD(DAY, -4, CURRENT_DATE), 'ADMIN approved (seed)');
INSERT INTO bill_cancel_request (req_id, company_id, bill_no, bill_date, patient_id, patn_name, current_bill_status,
        service_type_description, bill_item, cancel_item, cancel_amount, refund_amount, cancel_req_status, req_date,
        approval_log)
SELECT 100 + x, 3, 270100 + x, DATEADD(DAY, -1 - MOD(x, 3), CURRENT_DATE), 720100 + x, 'Patient ' || x, 'PAID',
       CASE MOD(x, 2) WHEN 0 THEN 'Pathology' ELSE 'Radiology' END, 'Service ' || x || ', Service ' || (x + 1),
       'Service ' || x, 100 * x, 100 * x, 1, DATEADD(DAY, -1 - MOD(x, 3), CURRENT_DATE), ''
FROM (SELECT "X" AS x FROM SYSTEM_RANGE(1, 18)) r;
